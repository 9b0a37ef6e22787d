package app.di;

import components.ComponentHolder;
import services.ServiceEntryPoint;

import sg.gov.lanmerel.parking.service.ParkingCloudMessagingService;

/**
 * Declares no members and only combines the component and service entry-point interfaces.
 */
public abstract class InjectedServiceBase implements ServiceEntryPoint, dagger.hilt.android.internal.managers.d_2,
        ComponentHolder, ApplicationComponent, ParkingCloudMessagingService.MessagingEntryPoint {
}
