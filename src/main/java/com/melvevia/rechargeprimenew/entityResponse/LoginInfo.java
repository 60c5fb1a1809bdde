package com.melvevia.rechargeprimenew.entityResponse;

/**
 * The user of a social sign-in. It is stored under the same preference keys as LoginData and read
 * back as LoginData, so it has the same fields.
 */
public class LoginInfo extends LoginData {
}
