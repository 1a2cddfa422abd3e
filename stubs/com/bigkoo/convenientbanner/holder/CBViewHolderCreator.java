// Stand-in for ConvenientBanner 2.0: com.bigkoo.convenientbanner.holder.CBViewHolderCreator (a Holder per page).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
