/*
 * An RxJava Observer base that passes each emitted value to onSuccess and turns an error into its
 * message plus one ExceptionReason picked by the throwable's type. Subclasses supply onSuccess and
 * onErrorMessage, and may override onExceptionReason, which does nothing here. onSubscribe and
 * onComplete are empty, so the Disposable is not kept and cannot be used to cancel.
 */
package com.jalmezo.proxy.commlib.resposity.remote;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxDefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The message goes out before the category, and getMessage may be null, so onErrorMessage
        // implementations must accept null.
        onErrorMessage(e.getMessage());
        if (e instanceof HttpException) {
            onExceptionReason(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onExceptionReason(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onExceptionReason(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onExceptionReason(ExceptionReason.PARSE_ERROR);
        } else if(e instanceof RuntimeException){
            onExceptionReason(ExceptionReason.CONNECT_TIMEOUT);
        } else {
            onExceptionReason(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onErrorMessage(String errorMessage);


    /**
     * Every case only breaks, so the default has no effect; a subclass overrides this to react to
     * the category.
     */
    public void onExceptionReason(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                break;
            case CONNECT_TIMEOUT:
                break;
            case BAD_NETWORK:
                break;
            case PARSE_ERROR:
                break;
            case UNKNOWN_ERROR:
                break;
            default:
        }
    }

    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR
    }
}
