package app.peach.core;

/**
 * Empty class that declares no members; only the annotation above is attached.
 */
@c.o.e_2
public class ApiService {
}
