/*
 * Shows the IronSource offerwall for the placement name held in OfferwallIronSource.placementName.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;

final class IronSourceOfferwallTask implements Runnable{
    @Override
    public void run() {
        //Show Offerwall
        IronSource.showOfferwall(OfferwallIronSource.placementName);

    }

}
