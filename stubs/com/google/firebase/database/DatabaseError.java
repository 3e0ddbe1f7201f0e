// Stand-in for the Firebase Realtime Database client: the JSON database could not be read.
package com.google.firebase.database;

/**
 * Carries no code or message, unlike the real class.
 */
public class DatabaseError {
}
