package com.melvevia.rechargeprimenew.entityResponse;

/**
 * One home offer. It has the fields of an operator slide: heading, image path and link.
 */
public class Offer extends SliderObject {
}
