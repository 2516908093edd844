// In-memory stand-in for ObjectBox on Arm, where no native ObjectBox library is served.
package io.objectbox;

/** The stand-in writes each put at once, so a transaction carries nothing. */
public class Transaction {
    Transaction() {
    }
}
