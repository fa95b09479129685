package com.dynatrace.agent.userinteraction.handler

/**
 * A handler of one kind of user interaction.
 */
internal interface UserInteractionHandler
