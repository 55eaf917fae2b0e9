/*
 * An unchecked exception with no members of its own, so methods throw it without declaring it.
 */
package com.here.account.oauth2;

public class AccessTokenException extends RuntimeException
{
}
