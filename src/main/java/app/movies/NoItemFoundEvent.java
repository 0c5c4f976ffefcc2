/*
 * An empty marker posted on EventBus when a movie page comes back with no results.
 */
package app.movies;

import com.dravabex.afarinak.afarinakapp.events.NoItemFound;

public final class NoItemFoundEvent implements NoItemFound {
}
