package unnamed;

/**
 * Holds the two {@link ListSchema} instances.
 */
public abstract class SchemaRegistry {

  /** Loaded reflectively; null when the full schema class is absent. */
  public static final ListSchema fullSchema;

  public static final ListSchema liteSchema;

  static {
    // Reading INSTANCE makes SchemaSupport initialize before either schema is built.
    SchemaSupport unused = SchemaSupport.INSTANCE;
    ListSchema result = null;
    // A missing class or a failed construction leaves fullSchema null rather than failing class
    // load.
    try {
      Class<?> listFieldSchemaClass = Class.forName("androidx.datastore.preferences.protobuf.ListFieldSchemaFull");
      result = (ListSchema) listFieldSchemaClass.getDeclaredConstructor().newInstance();
    } catch (Exception ignore) {
    }
    fullSchema = result;
    liteSchema = new ListSchema();
  }

}
