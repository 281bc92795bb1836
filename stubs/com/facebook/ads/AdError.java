// Stand-in for the Audience Network AdError: why an ad failed.
package com.facebook.ads;

/**
 * No error code or message here.
 */
public class AdError {
}
