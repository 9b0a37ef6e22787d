package app.myinfo

/** The user's notifications (ParkingRepositoryImpl); callers reach it through FetchListLambda. */
interface ParkingRepository
