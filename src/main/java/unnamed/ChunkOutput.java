package unnamed;

/** Where an extractor writes a chunk's tracks; the extractor that it is handed to calls it. */
public interface ChunkOutput {
}
