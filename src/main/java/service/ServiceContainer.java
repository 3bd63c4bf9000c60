package service;

/** The service slot of the update prompt's and the open-ad switch's configs; callers only read its class. */
public final class ServiceContainer {
}
