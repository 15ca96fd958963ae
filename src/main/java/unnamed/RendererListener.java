package unnamed;

/** Told of a renderer's events; handed in by the player's user. */
public interface RendererListener {
}
