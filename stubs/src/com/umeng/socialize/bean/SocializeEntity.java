/* Stand-in for Umeng's share entity (not served by any registry): passed to share listeners, carries nothing. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
