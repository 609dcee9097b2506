// Stand-in for Facebook Audience Network's AdError (no ad network here): the error of a failed load.
package com.facebook.ads;

public class AdError {
}
