/*
 * A checked exception with no members of its own, so callers must catch or declare it.
 */
package com.here.account.http;

public class HttpException extends Exception {
}
