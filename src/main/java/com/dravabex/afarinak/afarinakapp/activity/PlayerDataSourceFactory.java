/*
 * Picks which player activity's static data-source builder ExoPlayer uses, based on a type code
 * fixed at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.android.exoplayer2.upstream.DataSource;

public final class PlayerDataSourceFactory implements DataSource.Factory {

    public final int type;

    public PlayerDataSourceFactory(int sourceType) {
        type = sourceType;
    }

    @Override
    public final DataSource createDataSource() {
        switch (type) {
            case 0:
                // Code 0 uses VideoExo2Activity, code 1 uses VideoExoAd2Activity and code 2 uses
                // VideoExoAdActivity's HTTP source.
                return VideoExo2Activity.createDataSource2();
            case 1:
                return VideoExoAd2Activity.createPlayerDataSource();
            case 2:
                return VideoExoAdActivity.createHttpDataSource();
        }

        // Any code other than 0, 1 or 2 falls through to the same HTTP source as code 2.
        return VideoExoAdActivity.createHttpDataSource();
    }

}
