/*
 * Holds identifier strings for one fingerprint: three anonymity values, a local hash, a hash from
 * the server and a user pattern. The setters only assign, and nothing here computes or compares
 * the hashes.
 */
package com.ixvito.fingerprintdevice.Models;

public class Identifiers {
    public String anonymity1;
    public String anonymity2;
    public String anonymity3;
    public String hash;
    public String hashServer;
    public String userPattern;

    public void setAnonymity1(String anonymity1) {
        this.anonymity1 = anonymity1;
    }

    public void setAnonymity2(String anonymity2) {
        this.anonymity2 = anonymity2;
    }

    public void setAnonymity3(String anonymity3) {
        this.anonymity3 = anonymity3;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHashServer(String hashServer) {
        this.hashServer = hashServer;
    }

    public void setUserPattern(String userPattern) {
        this.userPattern = userPattern;
    }
}
