/*
 * Stand-in for the ad network's ad request, which is not rebuilt here: MyMain creates one and hands
 * it to AdView.loadAd.
 */
package com.google.ads;

/**
 * Has no members in this stub, unlike the library's AdRequest.
 */
public class AdRequest {
}
