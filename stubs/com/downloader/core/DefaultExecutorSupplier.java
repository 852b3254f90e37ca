// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier {
    public final ExecutorService networkExecutor = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1);
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
