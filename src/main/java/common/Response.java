package common;

/** A result handed to result.ResultListener.onResponse. */
public interface Response {
}
