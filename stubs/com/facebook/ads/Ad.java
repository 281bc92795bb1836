// Stand-in for the Audience Network Ad: the ad an event is about.
package com.facebook.ads;

/**
 * No methods, unlike the real Ad.
 */
public interface Ad {
}
