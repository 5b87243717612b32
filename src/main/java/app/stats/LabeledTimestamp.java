/*
 * A mutable record of a label, a count and a long timestamp.
 */
package app.stats;

public class LabeledTimestamp
{
	public String label;
	public int count;
	public long timestamp;

	public LabeledTimestamp(String label, int count, long timestamp) {
		this.label = label;
		this.count = count;
		this.timestamp = timestamp;
	}
}
