package app.domain

/**
 * The sex a registration sends, as the personal-data editor (Gender) and the registration's update
 * (RegistrationProfile) name it: [RegistrationType], the code SessionRepository's registration calls send.
 */
typealias Gender = RegistrationType

typealias RegistrationProfile = RegistrationType
