/*
 * A mutable pair made of an integer id and a name.
 */
package app.stats;

public class NamedId
{
	public int id;
	public String name;

	public NamedId(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
