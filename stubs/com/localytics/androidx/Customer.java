// Stand-in for com.localytics.androidx.Customer (Localytics analytics SDK, not served by Maven
// Central): the customer record the app hands to Localytics.tagCustomerLoggedIn/Registered, built
// with the members the app calls.
package com.localytics.androidx;

public class Customer {
    private final String customerId;
    private final String fullName;
    private final String emailAddress;

    private Customer(Builder builder) {
        this.customerId = builder.customerId;
        this.fullName = builder.fullName;
        this.emailAddress = builder.emailAddress;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public static class Builder {
        private String customerId;
        private String fullName;
        private String emailAddress;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
