package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import services.ServiceEntryPoint;

import sg.gov.lanmerel.parking.service.ParkingCloudMessagingService;

/**
 * Declares no members and only combines the component and service entry-point interfaces.
 */
public abstract class InjectedServiceBase implements ServiceEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, ApplicationComponent, ParkingCloudMessagingService.MessagingEntryPoint {
}
