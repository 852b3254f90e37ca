package app.music.player;

/**
 * Enumerates eight song groupings; ordinals follow declaration order.
 */
public enum SongCategory {
    All,
    Gener,
    Artis,
    Album,
    Musicintent,
    MostPlay,
    Favorite,
    ResecntPlay
}
