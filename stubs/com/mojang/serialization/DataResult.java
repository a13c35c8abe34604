// Stand-in for DataFixerUpper's DataResult: a value, or the error that kept it from being made.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(null, message);
    }

    /** The value, empty on an error. */
    public Optional<R> result() {
        return error == null ? Optional.of(value) : Optional.empty();
    }

    public <U> DataResult<U> map(Function<R, U> function) {
        return error == null ? success(function.apply(value)) : error(error);
    }
}
