/*
 * Reads Wi-Fi info as text; the two setters carry no value, only completion or error.
 */
package com.dormevia.zevercloud.api;

import rx.Observable;

public interface AuthService {
    Observable<String> getWifiInfo();

    Observable<Void> setSoftApConfig(String ssid, String password);

    Observable<Void> setWifiPassword(String ssid, String password);
}
