package com.briravik.flashcardpro.core.exception;

/**
 * What a failed use case hands to a presenter's handleFailure; the states of app.state are its kinds.
 */
public abstract class Failure {
}
