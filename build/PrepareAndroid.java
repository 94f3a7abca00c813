// Build step (run by maven-antrun-plugin at generate-sources): rewrites the support-library AARs to androidx,
// unpacks every AAR's classes onto the class path, and runs Debian's aapt over the app's res and the AARs' res
// to make R.java (the app's and each library's) and target/resources.ap_, which Robolectric loads.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        // args[0] is the project root holding target and src/main, args[1] the aapt program run as
        // the command's first word, and args[2] the path passed to aapt's -I.
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aars");
        // target/aar must exist: listFiles returns null for a missing folder and the sort below
        // would then throw.
        File[] aars = target.resolve("aar").toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        // Sorting fixes the order of unpacking, class overwrites and res listing, so each run
        // builds the same command.
        Arrays.sort(aars);
        List<Path> res = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // An existing unpack folder marks an AAR as done on an earlier run, so only the res
            // and package collection below repeats; deleting target/aars forces a fresh unpack.
            if (!Files.isDirectory(dir)) {
                File source = aar;
                // Only these two AARs pass through jetifier; its output goes to target/jetified
                // under the same file name and is unpacked in place of the file in target/aar.
                if (name.startsWith("caldroid") || name.startsWith("android-week-view")) {
                    source = target.resolve("jetified").resolve(aar.getName()).toFile();
                    source.getParentFile().mkdirs();
                    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null)
                            .transform2(Set.of(new FileMapping(aar, source)), true, false);
                }
                unzip(source.toPath(), dir);
                Path classes = target.resolve(name.startsWith("monitor-") ? "test-classes" : "classes");
                List<Path> jars = new ArrayList<>();
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (var list = Files.list(dir.resolve("libs"))) {
                        list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                // classes.jar is checked for existence since an AAR may lack it; because unzip
                // replaces existing files, a class present in two jars ends up as the copy from
                // the last AAR in sorted order.
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        unzip(jar, classes);
                    }
                }
            }
            Path resDir = dir.resolve("res");
            Path rTxt = dir.resolve("R.txt");
            // An empty res folder counts as none, so it adds no -S; a non-empty R.txt alone still
            // earns the library a package in --extra-packages.
            boolean hasRes = Files.isDirectory(resDir) && resDir.toFile().list().length > 0;
            if (hasRes || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
            if (hasRes) {
                // in this aapt the leftmost -S wins: material, then appcompat, then the rest
                int at = name.startsWith("material-") ? 0 : name.startsWith("appcompat-") ? Math.min(1, res.size()) : res.size();
                res.add(at, resDir);
            }
        }
        Path generated = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(generated);
        // The app's own src/main/res is the first -S, so by the leftmost-wins rule its resources
        // override every library's; -J receives the R.java files and -F the resource package.
        List<String> command = new ArrayList<>(List.of(args[1], "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[2], "-J", generated.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            command.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        for (Path dir : res) {
            command.addAll(List.of("-S", dir.toString()));
        }
        command.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String name = entry.getName();
                // Directory entries are skipped since parents are made per file; META-INF is
                // dropped except services, so service registrations reach the class path but jar
                // manifests and signatures do not.
                if (entry.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")) {
                    continue;
                }
                Path out = into.resolve(name).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
