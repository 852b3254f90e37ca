// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Executors: a runs downloads, b background work.
public class DefaultExecutorSupplier {
    public final ExecutorService a = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1);
    public final Executor b = Executors.newSingleThreadExecutor();
}
