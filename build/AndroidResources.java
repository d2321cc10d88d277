/*
 * Builds the Android resource and class inputs for the Java/Kotlin compile from the project
 * directory and the build directory, which main stores in the shared static fields base and build
 * before anything else runs. Each run copies the sources and prunes the last compile's classes,
 * then compares a stamp of sizes and modification times of all inputs and stops if nothing
 * changed. Otherwise it unpacks the AARs and copies their jar classes, rewriting support-library
 * names in each class file's constant pool. It also copies their res trees, rewritten against the
 * framework's attribute set and the AARs' macros. It runs aapt and adds an R class for each
 * further package that extends the inner classes of aapt's R. The stamp is written last, so a run
 * that exits through fail is redone in full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's generate-sources step (run by exec-maven-plugin, see pom.xml):
 *   java build/AndroidResources.java BASEDIR BUILDDIR [EXTRA_R_PACKAGES]
 *
 * 1. Every build: copies the .java/.kt files of src/main/java, less those named in build/excluded.txt
 *    (paths relative to src/main/java; blank lines and # comments ignored), to BUILDDIR/src-included
 *    (the old copy is deleted first), and deletes the class files of the last compile from BUILDDIR/classes
 *    (kotlinc and javac compile anew, so classes of files taken out of the build go too).
 * 2. When its inputs changed (manifest, res, assets, the AARs in BUILDDIR/aar-files, this program, the
 *    extra R packages): unzips each AAR to BUILDDIR/aar/NAME and its classes.jar and libs/*.jar into
 *    BUILDDIR/classes (AARs of aar-files/test: BUILDDIR/test-classes), moving support-library class names
 *    to AndroidX on the way (JETIFY); copies its res/ to BUILDDIR/aar-res/NAME with the rewrites aapt 10
 *    needs (rewriteXml); runs aapt (BUILDDIR/resources.ap_, R in BUILDDIR/generated-sources/r) and writes
 *    com/android/tools/test_config.properties for Robolectric. The program is one of its inputs.
 *
 * R classes: aapt writes the full R of the manifest's package (com.live.fox). Every other package that
 * needs one (EXTRA_R_PACKAGES, ':'-separated, e.g. com.live.bw, and each package whose R the AARs' classes
 * use) gets an R whose inner classes extend com.live.fox.R's: the same constants, without dozens of
 * 2.8 MB copies for javac and kotlinc (what aapt's --extra-packages would write).
 */
public class AndroidResources {
    /**
     * Passed to aapt as the -I include for packaging, and dumped by frameworkAttrs to learn which
     * android: attributes the rewrites may keep.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written only as android_custom_package into the test configuration; the R package itself
     * comes from the manifest.
     */
    static final String CUSTOM_PACKAGE = "com.live.fox";

    /**
     * Absolute, normalized project and build directories; set once at the start of main and read
     * by copySources and the path setup.
     */
    static Path base, build;

    public static void main(String[] args) throws Exception {
        // Both paths are made absolute so the paths passed to aapt and written into the stamp and
        // test config do not depend on the working directory.
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        build = Paths.get(args[1]).toAbsolutePath().normalize();
        List<String> extra = new ArrayList<>();
        // Every argument after the first two is split on ':', ',' or whitespace, blanks are
        // dropped and duplicates kept once, e.g. "com.a:com.b, com.a" gives [com.a, com.b].
        for (int i = 2; i < args.length; i++)
            for (String p : args[i].split("[:,\\s]+")) if (!p.isBlank() && !extra.contains(p.trim())) extra.add(p.trim());

        // These two steps run before the up-to-date check, so they happen on every build even when
        // resources are unchanged.
        copySources();
        Path aarClassList = build.resolve("aar-classes.list");
        // Reads aar-classes.list as left by the previous run; this run rewrites it only later,
        // after the AAR classes are extracted again.
        removeCompiledClasses(build.resolve("classes"), aarClassList);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        List<Path> mainAars = list(build.resolve("aar-files/main"), ".aar");
        List<Path> testAars = list(build.resolve("aar-files/test"), ".aar");

        // The stamp begins with the extra packages, so changing them alone forces a rebuild even
        // when no file changed.
        StringBuilder stamp = new StringBuilder("v1 extra=" + extra + "\n");
        Path self = base.resolve("build/AndroidResources.java");
        // This program's own source is part of the stamp, so editing it (for example the JETIFY
        // table) regenerates everything.
        for (Path p : List.of(self, manifest, res, assets)) describe(p, stamp);
        for (Path p : mainAars) describe(p, stamp);
        for (Path p : testAars) describe(p, stamp);
        Path stampFile = build.resolve("android-resources.stamp");
        Path testConfig = build.resolve("test-classes/com/android/tools/test_config.properties");
        Path apk = build.resolve("resources.ap_");
        // Skipping also needs the outputs to exist: deleting resources.ap_, the test config or the
        // classes directory forces a rebuild even with a matching stamp.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString())
                && Files.exists(testConfig) && Files.exists(apk) && Files.isDirectory(build.resolve("classes"))) {
            return; // unchanged
        }
        // The old stamp goes first, so a run that stops part-way is never later taken as up to
        // date.
        Files.deleteIfExists(stampFile);
        if (!Files.exists(manifest)) fail("missing " + base.relativize(manifest));

        long t0 = System.currentTimeMillis();
        // Old unpacked AARs, rewritten res and generated R are removed so outputs of AARs no
        // longer present cannot leak into aapt's -S or -A inputs.
        for (String d : List.of("aar", "aar-res", "generated-sources/r")) deleteTree(build.resolve(d));
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        Set<String> rPackages = new TreeSet<>();
        List<Path> aarRes = new ArrayList<>();
        List<Path> aarAssets = new ArrayList<>();
        List<Path> aarDirs = new ArrayList<>();
        Set<String> mainClassFiles = new TreeSet<>(), allTestClassFiles = new HashSet<>();
        Map<String, Set<String>> supportRefsByAar = new TreeMap<>();
        for (Path aar : concat(mainAars, testAars)) {
            // An AAR counts as a test AAR by membership in the test list; its classes go to
            // test-classes and its res and assets are not packaged.
            boolean test = testAars.contains(aar);
            // Only a trailing ".aar" is removed, e.g. "foo-1.0.aar" gives the directory
            // aar/foo-1.0.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = build.resolve("aar").resolve(name);
            unzip(aar, dir);
            aarDirs.add(dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            for (Path j : list(dir.resolve("libs"), ".jar")) {
                String n = j.getFileName().toString();
                // api.jar and lint.jar from libs/ are not copied into the class output; every
                // other jar there is.
                if (!n.equals("api.jar") && !n.equals("lint.jar")) jars.add(j);
            }
            Set<String> supportRefs = new TreeSet<>();
            // Also fills rPackages with packages whose R the classes name, and supportRefs with
            // android/support names that jetify left unmapped.
            for (Path j : jars) extractClasses(j, test ? testClasses : classes, rPackages, supportRefs, test ? allTestClassFiles : mainClassFiles);
            if (!supportRefs.isEmpty()) supportRefsByAar.put(name, supportRefs);
            if (!test) {
                if (hasFiles(dir.resolve("res"))) aarRes.add(dir);
                if (hasFiles(dir.resolve("assets"))) aarAssets.add(dir.resolve("assets"));
            }
        }
        // A reference to android/R (the framework's R) would otherwise produce a generated R in
        // package android.
        rPackages.remove("android");
        for (Map.Entry<String, Set<String>> e : supportRefsByAar.entrySet()) {
            // An unmapped support name is only reported when no AAR supplies that class file
            // itself; the names still cause no failure here.
            List<String> missing = e.getValue().stream()
                    .filter(c -> !mainClassFiles.contains(c + ".class") && !allTestClassFiles.contains(c + ".class"))
                    .collect(Collectors.toList());
            if (!missing.isEmpty())
                System.out.println("[resources] warning: " + e.getKey() + " uses support-library classes that no AAR has: "
                        + String.join(", ", missing) + " (map them in JETIFY of build/AndroidResources.java)");
        }
        // Only main AAR class files are listed; removeCompiledClasses keeps exactly these on the
        // next run and deletes every other class file under classes.
        Files.write(aarClassList, mainClassFiles, StandardCharsets.UTF_8);

        // res rewrites need the framework's attrs and all AARs' macros
        Set<String> frameworkAttrs = frameworkAttrs();
        Map<String, String> macros = new HashMap<>();
        // All macros are collected before any res tree is rewritten, since one AAR's resources may
        // use a macro defined in another.
        for (Path dir : aarRes) collectMacros(dir.resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        for (Path dir : aarRes) {
            Path out = build.resolve("aar-res").resolve(dir.getFileName());
            rewriteRes(dir.resolve("res"), out, macros, frameworkAttrs);
            resDirs.add(out);
        }
        // Sorted so aapt gets the AAR res directories in a stable order from run to run.
        Collections.sort(resDirs);

        String pkg = manifestPackage(manifest);
        // The R packages are those named by AAR classes plus the command-line extras; the manifest
        // package is removed because writeExtraR would otherwise overwrite aapt's full R with one
        // extending itself.
        Set<String> extraPackages = new TreeSet<>(rPackages);
        extraPackages.addAll(extra);
        extraPackages.remove(pkg);

        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m with -J writes R.java under package directories in gen, -F writes the packaged
        // resources, and --auto-add-overlay lets resources that appear in only one -S directory be
        // added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-J", gen.toString(), "-F", apk.toString()));
        // The app's own res is added before any AAR res; aapt gives the first matching directory
        // precedence, so app resources win over AAR ones.
        if (hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path a : aarAssets) { cmd.add("-A"); cmd.add(a.toString()); }
        // Removing the previous archive first means a failed aapt run leaves no stale
        // resources.ap_ that the up-to-date check could accept.
        Files.deleteIfExists(apk);
        run(cmd);
        // Must follow aapt, since it reads and edits the R.java aapt just wrote.
        writeExtraR(gen, pkg, extraPackages);

        Files.createDirectories(testConfig.getParent());
        // Every value is an absolute path or the fixed package name, so the file does not depend
        // on the test's working directory.
        Files.writeString(testConfig,
                "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + CUSTOM_PACKAGE + "\n");
        // Written only after aapt and the R generation succeeded; any earlier fail exits before
        // this line.
        Files.writeString(stampFile, stamp.toString());
        // Timing output appears only when the environment variable is set, whatever its value.
        if (System.getenv("ANDROID_RESOURCES_VERBOSE") != null)
            System.out.printf("[resources] %d AARs, R for %s + %s, %d ms%n", aarDirs.size(), pkg, extraPackages,
                    System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- sources

    static void copySources() throws IOException {
        // Sources are read from src/main/java only; the copy goes to src-included, which is
        // rebuilt from scratch below.
        Path src = base.resolve("src/main/java");
        Path out = build.resolve("src-included");
        deleteTree(out);
        Files.createDirectories(out);
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
                // Each line is trimmed and backslashes made forward slashes so Windows-style
                // entries match the relative paths built below.
                String s = line.strip().replace('\\', '/');
                if (s.isEmpty() || s.startsWith("#")) continue;
                // Leading "./" and "src/main/java/" are removed, so "./src/main/java/a/B.kt" and
                // "a/B.kt" exclude the same file.
                if (s.startsWith("./")) s = s.substring(2);
                if (s.startsWith("src/main/java/")) s = s.substring("src/main/java/".length());
                excluded.add(s);
            }
        }
        // Without a source tree the output directory is left empty and no stale-entry warning is
        // printed.
        if (!Files.isDirectory(src)) return;
        Set<String> seen = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String n = p.getFileName().toString();
                // Only regular .java and .kt files are copied; resources or other files under
                // src/main/java are not.
                if (!(n.endsWith(".java") || n.endsWith(".kt")) || !Files.isRegularFile(p)) continue;
                String rel = src.relativize(p).toString().replace('\\', '/');
                // seen records excluded names that exist, so the leftovers can be reported as
                // entries that match nothing.
                if (excluded.contains(rel)) { seen.add(rel); continue; }
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                // Modification times are kept so compilers that compare timestamps see the copy as
                // old as the source.
                Files.copy(p, dst, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // The warning shows the count and the alphabetically first unmatched entry; it never stops
        // the build.
        List<String> stale = excluded.stream().filter(e -> !seen.contains(e)).sorted().collect(Collectors.toList());
        if (!stale.isEmpty())
            System.out.println("[sources] build/excluded.txt names " + stale.size() + " file(s) not in src/main/java, e.g. " + stale.get(0));
    }

    /**
     * Deletes the class files of the last compile from BUILDDIR/classes (all but the AARs' classes), so
     * that a source taken out of the build takes its classes with it; kotlinc and javac then compile anew.
     */
    static void removeCompiledClasses(Path classes, Path aarClassList) throws IOException {
        // On the first run there is no list yet, so nothing is deleted.
        if (!Files.exists(aarClassList) || !Files.isDirectory(classes)) return;
        Set<String> keep = new HashSet<>(Files.readAllLines(aarClassList, StandardCharsets.UTF_8));
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (!p.toString().endsWith(".class")) continue;
                // Relative paths use '/' so they compare with the jar entry names recorded from
                // extractClasses.
                String rel = classes.relativize(p).toString().replace('\\', '/');
                // Only .class files are deleted; directories, including ones left empty, stay.
                if (!keep.contains(rel)) Files.delete(p);
            }
        }
    }

    // ---------------------------------------------------------------- AAR classes

    static void extractClasses(Path jar, Path outDir, Set<String> rPackages, Set<String> supportRefs, Set<String> written) throws IOException {
        // Entries are streamed straight from the jar, so one pass both writes files and scans
        // class constant pools.
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Module descriptors, multi-release copies, the jar manifest and signature files
                // are left out because all jars are merged into one flat directory.
                if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"))
                    continue;
                byte[] data = zin.readAllBytes();
                // The class is rewritten before it is written and before rPackagesOf scans it, so
                // R and support-name findings reflect the jetified bytes.
                if (n.endsWith(".class")) data = jetify(data, n);
                Path dst = outDir.resolve(n).normalize();
                // Entries whose normalized path leaves the output directory, such as "../x.class",
                // are skipped.
                if (!dst.startsWith(outDir)) continue;
                Files.createDirectories(dst.getParent());
                // Service files from several jars are concatenated with a newline instead of
                // replaced, so providers from every jar are kept; any other duplicate is
                // overwritten by the later jar.
                if (n.startsWith("META-INF/services/") && Files.exists(dst)) {
                    Files.write(dst, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                } else {
                    Files.write(dst, data);
                }
                if (n.endsWith(".class")) {
                    rPackagesOf(data, rPackages, supportRefs);
                    // written collects relative entry names like "a/b/C.class", matching the
                    // format removeCompiledClasses compares against.
                    written.add(n);
                }
            }
        }
    }

    // ---------------------------------------------------------------- Jetifier

    /** Support-library classes → AndroidX, for AARs built against android.support (SmartRefresh 2.1.0). */
    static final Map<String, String> JETIFY = new HashMap<>();
    static {
        // Each row is source prefix, target prefix and space-separated simple names; each name
        // maps from the first prefix to the second.
        String[][] moves = {
            {"android/support/v4/view/", "androidx/core/view/", "NestedScrollingChild NestedScrollingChild2 NestedScrollingChildHelper "
                + "NestedScrollingParent NestedScrollingParent2 NestedScrollingParentHelper ScrollingView ViewCompat MotionEventCompat "
                + "ViewConfigurationCompat GestureDetectorCompat ViewPropertyAnimatorCompat ViewPropertyAnimatorListener"},
            {"android/support/v4/view/", "androidx/viewpager/widget/", "ViewPager PagerAdapter"},
            {"android/support/v4/widget/", "androidx/core/widget/", "NestedScrollView TextViewCompat ScrollerCompat ImageViewCompat ListViewCompat"},
            {"android/support/v4/widget/", "androidx/customview/widget/", "ViewDragHelper"},
            {"android/support/v4/content/", "androidx/core/content/", "ContextCompat FileProvider"},
            {"android/support/v4/content/res/", "androidx/core/content/res/", "ResourcesCompat"},
            {"android/support/v4/app/", "androidx/fragment/app/", "Fragment FragmentActivity FragmentManager FragmentTransaction "
                + "DialogFragment FragmentPagerAdapter FragmentStatePagerAdapter"},
            {"android/support/v4/app/", "androidx/core/app/", "ActivityCompat NotificationCompat NotificationManagerCompat"},
            {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/", "DrawableCompat"},
            {"android/support/v4/util/", "androidx/collection/", "ArrayMap SimpleArrayMap LruCache SparseArrayCompat"},
            {"android/support/v4/util/", "androidx/core/util/", "Pools"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/", "RecyclerView LinearLayoutManager GridLayoutManager "
                + "StaggeredGridLayoutManager DefaultItemAnimator SimpleItemAnimator LinearSmoothScroller OrientationHelper "
                + "SnapHelper PagerSnapHelper LinearSnapHelper"},
            {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/", "ItemTouchHelper"},
            {"android/support/v7/widget/", "androidx/appcompat/widget/", "AppCompatImageView AppCompatTextView AppCompatButton Toolbar"},
            {"android/support/v7/widget/", "androidx/cardview/widget/", "CardView"},
            {"android/support/v7/app/", "androidx/appcompat/app/", "AppCompatActivity AlertDialog ActionBar AppCompatDialog"},
            {"android/support/design/widget/", "com/google/android/material/appbar/", "AppBarLayout CollapsingToolbarLayout"},
            {"android/support/design/widget/", "androidx/coordinatorlayout/widget/", "CoordinatorLayout"},
            {"android/support/design/widget/", "com/google/android/material/tabs/", "TabLayout"},
            {"android/support/design/widget/", "com/google/android/material/bottomsheet/", "BottomSheetBehavior BottomSheetDialog"},
        };
        // E.g. the row for ViewPager maps android/support/v4/view/ViewPager to
        // androidx/viewpager/widget/ViewPager.
        for (String[] m : moves) for (String c : m[2].split(" ")) JETIFY.put(m[0] + c, m[1] + c);
    }
    /**
     * Matches only the slash-separated internal form, stopping at '$', ';' or '.', so nested
     * classes and descriptors keep their suffix.
     */
    static final Pattern SUPPORT_CLASS = Pattern.compile("android/support/[A-Za-z0-9_/]+");

    /**
     * Rewrites every support name inside a constant-pool string, such as a descriptor holding
     * several class names.
     */
    static String jetifyName(String s) {
        // Strings without the slash form are returned as the same object, so callers can compare
        // cheaply.
        if (!s.contains("android/support/")) return s;
        Matcher m = SUPPORT_CLASS.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String c = m.group();
            String to = JETIFY.get(c);
            // Annotations are mapped by prefix: "android/support/annotation/" is 27 characters, so
            // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
            if (to == null && c.startsWith("android/support/annotation/")) to = "androidx/annotation/" + c.substring(27);
            // Unmapped names are put back unchanged; quoteReplacement keeps '$' in names like
            // Foo$Bar from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to : c));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The class with its constant pool's support-library names moved to AndroidX (unchanged if it has none). */
    static byte[] jetify(byte[] b, String name) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
            // Bytes not starting with the class-file magic are returned as they are.
            if (in.readInt() != 0xCAFEBABE) return b;
            in.readUnsignedShort(); in.readUnsignedShort();
            // The count is one more than the number of pool slots, so entries run from index 1 to
            // count - 1.
            int count = in.readUnsignedShort();
            ByteArrayOutputStream cp = new ByteArrayOutputStream(b.length + 256);
            DataOutputStream out = new DataOutputStream(cp);
            boolean changed = false;
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                int len;
                switch (tag) {
                    // Tag 1 is a modified-UTF-8 string with a two-byte length, the same format
                    // readUTF and writeUTF use, so only these entries can change size.
                    case 1: {
                        String u = in.readUTF();
                        String j = jetifyName(u);
                        changed |= !j.equals(u);
                        out.writeUTF(j);
                        continue;
                    }
                    // The remaining tags are copied byte for byte; their payload size follows the
                    // class-file format for each tag.
                    case 7: case 8: case 16: case 19: case 20: len = 2; break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
                    // Long and double constants occupy two pool slots, so the index skips one
                    // extra.
                    case 5: case 6: len = 8; i++; break;
                    case 15: len = 3; break;
                    // An unknown tag means the end of the pool cannot be found, so the class is
                    // left untouched.
                    default: return b;
                }
                byte[] raw = new byte[len];
                in.readFully(raw);
                out.write(raw);
            }
            if (!changed) return b;
            // Everything after the pool is copied unchanged; it refers to pool entries by index,
            // not offset, so longer or shorter strings do not break it.
            int rest = in.available();
            ByteArrayOutputStream all = new ByteArrayOutputStream(b.length + 256);
            // The first 10 bytes are magic, minor and major version and the pool count; the count
            // stays valid because no entry is added or removed.
            all.write(b, 0, 10);
            all.write(cp.toByteArray());
            all.write(b, b.length - rest, rest);
            return all.toByteArray();
        } catch (IOException | RuntimeException e) {
            System.out.println("[resources] cannot jetify " + name + ": " + e);
            return b;
        }
    }

    /**
     * E.g. "com/foo/R$string" gives group 1 "com/foo"; "com/foo/Bar$R" is rejected because the
     * package part contains '$'.
     */
    static final Pattern R_CLASS = Pattern.compile("(.+)/R(\\$[A-Za-z]+)?");

    /** Packages P whose P/R or P/R$x class the class file's constant pool names; android.support classes it names. */
    static void rPackagesOf(byte[] b, Set<String> out, Set<String> supportRefs) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
            if (in.readInt() != 0xCAFEBABE) return;
            in.readUnsignedShort(); in.readUnsignedShort();
            int count = in.readUnsignedShort();
            // Strings are stored by pool index so class entries, which hold an index, can be
            // resolved after the pool is read.
            String[] utf = new String[count];
            List<Integer> classRefs = new ArrayList<>();
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: utf[i] = in.readUTF(); break;
                    case 7: classRefs.add(in.readUnsignedShort()); break;
                    case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                    case 5: case 6: in.skipBytes(8); i++; break;
                    case 15: in.skipBytes(3); break;
                    default: return;
                }
            }
            // Names are resolved only after the whole pool is read, since a class entry may point
            // to a string that comes later.
            for (int idx : classRefs) {
                String name = idx < count ? utf[idx] : null;
                if (name == null) continue;
                if (name.startsWith("android/support/")) supportRefs.add(name);
                Matcher m = R_CLASS.matcher(name);
                // Slashes become dots, so "com/foo/R$string" adds package com.foo.
                if (m.matches() && !m.group(1).contains("$")) out.add(m.group(1).replace('/', '.'));
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    // ---------------------------------------------------------------- res rewrites

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Finds the version qualifier in a directory name: "values-v31" and "values-night-v30" match,
     * giving 31 and 30.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");

    /**
     * Only values* directories are scanned; when two files define the same macro name, the later
     * file in sorted order wins.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path dir : list(res, "")) {
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : list(dir, ".xml")) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                if (!s.contains("<macro")) continue;
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).strip());
            }
        }
    }

    static void rewriteRes(Path res, Path out, Map<String, String> macros, Set<String> frameworkAttrs) throws IOException {
        for (Path dir : list(res, "")) {
            // Loose files directly under res/ are not copied.
            if (!Files.isDirectory(dir)) continue;
            String dn = dir.getFileName().toString();
            Matcher vm = VERSION.matcher(dn);
            if (vm.find() && Integer.parseInt(vm.group(1)) >= 30) continue; // newer than framework-res (API 29)
            Path od = out.resolve(dn);
            Files.createDirectories(od);
            for (Path f : list(dir, "")) {
                Path of = od.resolve(f.getFileName());
                // Non-XML files such as images are copied unchanged.
                if (!f.getFileName().toString().endsWith(".xml")) {
                    Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String s = Files.readString(f, StandardCharsets.UTF_8);
                String r = rewriteXml(s, dn, macros, frameworkAttrs);
                Files.writeString(of, r, StandardCharsets.UTF_8);
            }
        }
    }

    static final Pattern ID_EMPTY = Pattern.compile("<id(\\s[^>]*?)\\s*/>");
    static final Pattern ID_PAIR = Pattern.compile("<id(\\s[^>]*?)>\\s*</id>");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr(\\s[^>]*?\\bname=\"android:([A-Za-z_]+)\"[^>]*?)(/?)>");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");

    static String rewriteXml(String s, String dir, Map<String, String> macros, Set<String> fw) {
        if (dir.startsWith("values")) {
            // Macro definitions are removed from the values files; their uses are replaced with
            // the collected text below.
            s = MACRO.matcher(s).replaceAll("");
            // E.g. <id name="x"/> becomes <item type="id" name="x"/>; the pair form is handled
            // only when its body is whitespace.
            s = ID_EMPTY.matcher(s).replaceAll("<item type=\"id\"$1/>");
            s = ID_PAIR.matcher(s).replaceAll("<item type=\"id\"$1/>");
            s = replace(ANDROID_ATTR_DECL, s, m -> {
                String attr = m.group(2);
                // The remaining attributes are kept, minus name and format, which the replacement
                // writes itself.
                String rest = m.group(1).replaceAll("\\s+format=\"[^\"]*\"", "").replaceAll("\\s+name=\"[^\"]*\"", "");
                if (fw.contains(attr)) // redeclaration of a framework attr: no format
                    return "<attr name=\"android:" + attr + "\"" + rest + m.group(3) + ">";
                // an attr newer than framework-res: keep the R.styleable field name, make it a local attr
                String format = attr.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction";
                // E.g. <attr name="android:lStar"/> becomes <attr name="android_lStar"
                // format="float"/> when framework-res lacks lStar.
                return "<attr name=\"android_" + attr + "\" format=\"" + format + "\"" + rest + m.group(3) + ">";
            });
            // E.g. <dimen name="x">50%</dimen> becomes an item of type dimen with format fraction
            // and the same value.
            s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            // Style items setting an android: attribute the framework lacks are removed,
            // whitespace before them included.
            s = replace(STYLE_ITEM, s, m -> fw.contains(m.group(1)) ? m.group() : "");
        }
        // Runs for every resource type; a macro with no collected definition is left as written.
        if (s.contains("@macro/")) s = replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
        // Layouts may refer to ids with @id before any declaration; turning them into @+id creates
        // the id instead of failing as an unknown resource.
        if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
        // Outside values, android: attributes the framework lacks are removed together with their
        // leading whitespace and value.
        if (!dir.startsWith("values")) s = replace(XML_ATTR, s, m -> fw.contains(m.group(1)) ? m.group() : "");
        return s;
    }

    /**
     * Like replaceAll with a function, but the returned text is quoted so '$' and '\' in it are
     * literal.
     */
    static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkAttrs() throws IOException, InterruptedException {
        // aapt's output lists each framework attribute on a "spec resource" line; stderr is merged
        // so one read drains both.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_RES).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // An empty set would strip every android: attribute from the AAR resources, so it is
        // treated as a failure like a non-zero exit.
        if (p.waitFor() != 0 || attrs.isEmpty()) fail("cannot read attrs of " + FRAMEWORK_RES);
        return attrs;
    }

    /**
     * aapt made the full R of the manifest's package; the R of every other package extends its inner
     * classes (made non-final), so their fields are the same constants without another full copy of R
     * (javac and kotlinc read one R, not dozens). Field references from compiled AAR classes resolve
     * through the superclass.
     */
    static void writeExtraR(Path gen, String pkg, Set<String> extraPackages) throws IOException {
        // The main R is the file aapt wrote under the manifest package's directories in gen.
        Path main = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(main, StandardCharsets.UTF_8);
        List<String> inner = new ArrayList<>();
        // Inner class names are taken from aapt's R, e.g. attr, id, string, styleable.
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        while (m.find()) inner.add(m.group(1));
        // Every "public static final class" in the main R is made non-final so the generated
        // subclasses can extend it.
        Files.writeString(main, r.replace("public static final class ", "public static class "), StandardCharsets.UTF_8);
        for (String p : extraPackages) {
            StringBuilder sb = new StringBuilder("/* Generated by build/AndroidResources.java: the resources of " + pkg + ".R */\n");
            sb.append("package ").append(p).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String c : inner)
                sb.append("    public static final class ").append(c).append(" extends ").append(pkg).append(".R.").append(c).append(" { private ").append(c).append("() {} }\n");
            sb.append("}\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String manifestPackage(Path manifest) throws IOException {
        // DOTALL lets the package attribute be on a later line of a multi-line <manifest> tag.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        // fail exits the process, so group(1) below is only read after a match.
        if (!m.find()) fail("no package in " + manifest);
        return m.group(1);
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read fully before waiting, so a process writing more than the pipe holds
        // cannot block while this waits.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // On failure only non-blank output lines are shown, then the build stops.
            System.err.println(out.lines().filter(l -> !l.isBlank()).collect(Collectors.joining("\n")));
            fail("aapt failed");
        }
    }

    static void describe(Path p, StringBuilder sb) throws IOException {
        // A missing input still adds a line, so its appearing or disappearing changes the stamp.
        if (!Files.exists(p)) { sb.append(p).append(" -\n"); return; }
        try (Stream<Path> s = Files.walk(p)) {
            // Files are sorted so the stamp text does not depend on directory listing order; each
            // line is path, size and modification time in milliseconds.
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                BasicFileAttributes a = Files.readAttributes(f, BasicFileAttributes.class);
                sb.append(f).append(' ').append(a.size()).append(' ').append(a.lastModifiedTime().toMillis()).append('\n');
            }
        }
    }

    /**
     * An empty suffix matches every entry; a missing directory gives an empty list rather than an
     * error.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so AARs, res directories and files are processed in the same order every run.
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * A tree holding only empty directories counts as having no files, so it is not passed to
     * aapt.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path dst = dir.resolve(e.getName()).normalize();
                // Entries that would land outside the target directory after normalization are
                // skipped.
                if (!dst.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(dst); continue; }
                Files.createDirectories(dst.getParent());
                // Existing files are overwritten, so a duplicate entry in the archive keeps its
                // last copy.
                Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parents, so each directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        // Returns a new list, so adding to the result leaves both inputs unchanged.
        List<T> r = new ArrayList<>(a);
        r.addAll(b);
        return r;
    }

    static void fail(String msg) {
        System.err.println("[resources] ERROR: " + msg);
        // Exits with status 1 so the calling build step fails; callers rely on this never
        // returning.
        System.exit(1);
    }
}
