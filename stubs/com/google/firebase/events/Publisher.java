// Stand-in for Firebase's events Publisher.
package com.google.firebase.events;

public interface Publisher {
}
