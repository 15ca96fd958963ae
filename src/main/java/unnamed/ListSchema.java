package unnamed;

/** The schema of a repeated field in the lite message runtime. */
public class ListSchema {
}
