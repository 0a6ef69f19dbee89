package app.ime;

// Receives content that an input method commits.
public interface OnCommitContentListener {
}
