package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import services.ServiceEntryPoint;

import sg.gov.lanmerel.parking.service.ParkingCloudMessagingService;

/**
 * Declares no members and only combines the component and service entry-point interfaces.
 */
public abstract class InjectedServiceBase implements ServiceEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, ApplicationComponent, ParkingCloudMessagingService.MessagingEntryPoint {
}
