/*
 * The states a timeline step can be in, one per ServiceItem.
 */
package com.veltatec.getfix.all.Model;

public enum ServiceStatus {
    ACTIVE,
    COMPLETED,
    INACTIVE
}
