/*
 * Base presenter that keeps a nullable view reference and a CompositeDisposable of running
 * streams, plus helpers for threading, single-value streams and error text. attachView sets the
 * view, and dettachView nulls it and disposes every tracked stream. Subclasses call addDisposable
 * for each subscription and check isAttach before they use getView in callbacks.
 */
package cn.valmevik.sayingwrod.mvp;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Base of every presenter: holds the attached view and the streams it started, which end when the
 * view detaches.
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {

    private V view;

    /**
     * clear disposes every stream added so far but leaves the container usable, so streams started
     * after a later attachView can still be added.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void resumeView() {
    }

    @Override
    public void pauseView() {
    }

    @Override
    public void dettachView() {
        view = null;
        // Clearing here disposes pending streams, so their callbacks stop reaching a view that is
        // gone.
        disposables.clear();
    }

    @Override
    public boolean isAttach() {
        return view != null;
    }

    /**
     * Returns null after dettachView, which is why callers check isAttach first.
     */
    public V getView() {
        return view;
    }

    /**
     * A null is skipped; once added, the stream is disposed by dettachView.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Disposes the stream and forgets it; null is ignored.
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }

    /**
     * Work on an io thread, results on the main thread.
     */
    public <T> ObservableTransformer<T, T> commonObserableScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes and delivers on the main thread, for streams that must start there (permission requests).
     */
    public <T> ObservableTransformer<T, T> commonStaticObserableScheduler() {
        return upstream -> upstream.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the value once and completes; a null value ends in an error.
     */
    public <T> Observable<T> createObservable(T value) {
        return Observable.create(emitter -> {
            emitter.onNext(value);
            emitter.onComplete();
        });
    }

    /**
     * The checks run in order: timeout first, then connection and unknown-host failures, then JSON
     * parse errors, then the throwable's own non-empty message, and finally a fixed fallback. For
     * example, a JsonParseException that has a message still gets the parse-failure text, and a
     * null throwable gets the fallback.
     */
    public String getErrorMsg(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (throwable instanceof JsonParseException) {
            return "数据解析失败";
        }
        if (throwable != null && throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
            return throwable.getMessage();
        }
        return "未知错误";
    }
}
