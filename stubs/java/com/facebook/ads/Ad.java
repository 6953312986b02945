package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt here): an ad.
 */
public interface Ad {
}
