/*
 * Stand-in for the Firebase Realtime Database client: the in-memory tree refuses no read, so no
 * error is ever reported.
 */
package com.google.firebase.database;

/**
 * Carries no code or message here, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
}
