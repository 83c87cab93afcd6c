/*
 * Holds the services the user already has, which PrimeEntranceFragment shows in a horizontal list.
 * It hides that list when services is null or empty.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class UserProceedPrimeService extends BaseData {
    public List<Service> services;

    public List<Service> getServices() {
        return services;
    }

    /**
     * Service declares only a three-argument constructor, so it has no no-argument constructor.
     */
    public static class Service extends BaseData {
        public String jumpUrl;
        public int primeServiceType;
        public String serviceIconUrl;
        public String subTitle;
        public String title;

        /**
         * A Service built here sets only title, subTitle and jumpUrl. primeServiceType stays 0 and
         * serviceIconUrl stays null until assigned directly.
         */
        public Service(String title,String subTitle,String jumpUrl){
            this.title = title;
            this.subTitle = subTitle;
            this.jumpUrl = jumpUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getPrimeServiceType() {
            return primeServiceType;
        }

        public String getServiceIconUrl() {
            return serviceIconUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
