// Stand-in for Facebook Audience Network's Ad (no ad network here): an ad that listeners are told about.
package com.facebook.ads;

public interface Ad {
}
