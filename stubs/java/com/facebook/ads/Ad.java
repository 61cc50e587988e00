// Stand-in for Facebook Audience Network's Ad (the real SDK fails JDK 17 verification and calls Facebook's servers).
package com.facebook.ads;

public interface Ad {
}
