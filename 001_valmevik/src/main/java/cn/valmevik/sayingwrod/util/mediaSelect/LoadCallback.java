/*
 * Receives a loaded value through success or an error through failure.
 */
package cn.valmevik.sayingwrod.util.mediaSelect;

/**
 * Result of loading media from the album.
 */
public interface LoadCallback<T> {

    void success(T t);

    void failure(Throwable throwable);
}
