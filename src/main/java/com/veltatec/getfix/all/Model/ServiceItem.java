/*
 * Holds one timeline step as message text, date text and a ServiceStatus. All three fields are
 * final and set only here, so changing a step means building a new item.
 */
package com.veltatec.getfix.all.Model;

/** One step of a transaction's timeline. */
public class ServiceItem {
    private final String message;
    private final String date;
    private final ServiceStatus status;

    public ServiceItem(String message, String date, ServiceStatus status) {
        this.message = message;
        this.date = date;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public ServiceStatus getStatus() {
        return status;
    }
}
