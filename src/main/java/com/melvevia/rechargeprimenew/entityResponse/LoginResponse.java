package com.melvevia.rechargeprimenew.entityResponse;

/**
 * Reply of the sign-in calls. It has the shape of the Facebook login reply: status, message and
 * the signed-in user in data[0].
 */
public class LoginResponse extends FacebookLoginResponse {
}
