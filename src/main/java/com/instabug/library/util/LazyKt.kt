/*
 * Factory functions that pass an initializer and an optional lock object to the NullRetryLazy,
 * WeakRetryLazy and ParameterizedNullRetryLazy delegates.
 */
@file:JvmName("LazyKt")

package com.instabug.library.util

fun <T> nullRetryLazy(lock: Any? = null, initializer: () -> T): Lazy<T> = NullRetryLazy(initializer, lock)

fun <T> weakRetryLazy(lock: Any? = null, initializer: () -> T): Lazy<T> = WeakRetryLazy(initializer, lock)

fun <R, T> parameterizedNullRetryLazy(lock: Any? = null, initializer: (R) -> T): ParameterizedLazy<R, T> = ParameterizedNullRetryLazy(initializer, lock)
