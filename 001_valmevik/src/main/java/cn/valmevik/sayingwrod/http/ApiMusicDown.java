package cn.valmevik.sayingwrod.http;

/**
 * Retrofit interface for the music host; no endpoint is declared.
 */
public interface ApiMusicDown {
}
